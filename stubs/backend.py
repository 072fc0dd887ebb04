#!/usr/bin/env python3
"""Stand-in for the event's backend, which can't be had here: it answers SinnapseApi's REST
(/api) and action (/action/<name>) calls on 127.0.0.1:8087, the app's api_url setting, from the
seed data in event87.json and what the app changes in memory. Pushes are kept, not sent."""
import json, os, re, secrets, sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

data = json.load(open(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'event87.json')))
users = {u['id']: u for u in data['users']}
tokens, invitations, chats, messages = {}, set(), {}, {}
votes, push_tokens, pushes, coupon_codes, survey_answers, pictures = {}, {}, {}, {}, {}, {}
PAGE = 10
PERSON = ('id', 'name', 'phone', 'email', 'position', 'picture', 'company', 'city', 'webpage')


def page(items, q):
    start = int(q.get('page', 0)) * PAGE
    return items[start:start + PAGE]


def signed_in(uid):
    token = secrets.token_hex(16)
    tokens[token] = uid
    return auth(uid, token)


def auth(uid, token=''):
    user = {k: v for k, v in users[uid].items() if k not in ('password', 'categories', 'points')}
    return {'success': 1, 'user': user, 'token': token, 'missingFields': [], 'error': ''}


def refused(missing, error):
    return {'success': 0, 'user': None, 'token': '', 'missingFields': missing, 'error': error}


def by_email(email):
    return next((u['id'] for u in users.values() if u['email'] == email), None)


def chat_id(a, b):
    return 'chat-%d-%d' % (min(a, b), max(a, b))


chats.update({chat_id(a, b): (a, b) for a, b in data['friends']})


def person(u, me):
    p = {k: u.get(k) for k in PERSON}
    chat = chat_id(u['id'], me)
    p.update(friend=chat in chats, invited=(me, u['id']) in invitations, chatId=chat if chat in chats else '')
    return p


def session(s):
    return s and dict(s, speakers=[sp for sp in data['speakers'] if sp['id'] in s['speakers']])


def venues(sessions):
    out = [dict(v, sessions=[session(s) for s in sessions if s['venue'] == v['id']]) for v in data['venues']]
    return {'venues': [v for v in out if v['sessions']]}


def find(items, key, value):
    return next((i for i in items if str(i[key]) == str(value)), None)


def wrap(key, value):
    return {key: value} if value else {}


def vote(kind, q, me):
    items = data['sessions'] if kind == 'talk' else data['summaries']
    if not find(items, 'id', q['talk']) or not 1 <= int(q['vote']) <= 5:
        return {'result': 0, 'message': 'Voto inválido'}
    votes.setdefault((kind, int(q['talk'])), {})[me] = int(q['vote'])
    return {'result': 1, 'message': 'Voto registrado'}


def get_vote(kind, q, me):
    talk = votes.get((kind, int(q['talk'])), {})
    return {'vote': talk.get(me, 0), 'total': sum(talk.values()), 'votes': len(talk)}


def befriend(q):
    user, friend = int(q['user']), int(q['friend'])
    if friend not in users or friend == user:
        return {'result': 0, 'message': 'Usuário não encontrado'}
    if (user, friend) in invitations or chat_id(friend, user) in chats:
        return {'result': 0, 'message': 'Solicitação já enviada'}
    invitations.add((user, friend))
    return {'result': 1, 'message': 'Solicitação enviada'}


def accept(me, q):
    if (int(q['id']), me) not in invitations:
        return {'result': 0, 'message': 'Convite não encontrado'}
    invitations.discard((int(q['id']), me))
    chats[chat_id(int(q['id']), me)] = (int(q['id']), me)
    return {'result': 1, 'message': 'Amizade aceita'}


def deny(me, body):
    known = (body['id'], me) in invitations
    invitations.discard((body['id'], me))
    return {'result': int(known), 'message': ''}


def coupon(c, person):
    found = find(data['coupons'], 'id', c)
    if not found:
        return {}
    code = coupon_codes.setdefault((c, person), found['prefix'] + '-' + secrets.token_hex(3).upper())
    return {'coupom': {'code': code, 'description': found['description']}}


def score(uid, points=0):
    users[uid]['points'] += points
    return {'score': {'score': str(users[uid]['points'])}}


def push(q):
    token = push_tokens.get(q['receiver'])
    if token:
        pushes.setdefault(token, []).append({k: q[k] for k in ('title', 'message', 'sender')})
    return {'result': 1 if token else 0, 'message': ''}


def answer_survey(me, q):
    survey = find(data['surveys'], 'id', q['survey'])
    ids = json.loads(q['answers'])
    if not survey or not ids or not all(find(survey['answers'], 'id', i) for i in ids):
        return {'message': 'Resposta inválida'}
    survey_answers[(survey['id'], me)] = ids
    return {'message': 'Resposta enviada'}


def search(text):
    hit = lambda *fields: any(text.lower() in (f or '').lower() for f in fields)
    return {'result': {
        'sessions': [session(s) for s in data['sessions'] if hit(s['title'], s['description'])],
        'speakers': [s for s in data['speakers'] if hit(s['name'], s['description'])],
        'exhibitors': [e for e in data['exhibitors'] if hit(e['name'], e['description'], *e['tags'])]}}


def action(name, q, me):
    return {
        'code-authorize': lambda: {'result': 1, 'message': 'Código autorizado'} if int(q['code']) in data['codes']
        else {'result': 0, 'message': 'Código inválido'},
        'text-apptext': lambda: {'text': data['appText']},
        'talk-vote': lambda: vote('talk', q, me), 'talk-getvote': lambda: get_vote('talk', q, me),
        'abs-vote': lambda: vote('abs', q, me), 'abs-getvote': lambda: get_vote('abs', q, me),
        'code-check': lambda: {'result': 1, 'message': 'Acesso liberado'}
        if (find(data['summaries'], 'id', q['id']) or {}).get('code') == q['code']
        else {'result': 0, 'message': 'Código inválido'},
        'chat-addfriend': lambda: befriend(q), 'chat-acceptfriend': lambda: accept(me, q),
        'push-token': lambda: push_tokens.update({q['user']: q['pushToken']}) or {'result': 1, 'message': ''},
        'push-chat': lambda: push(q),
        'beacon-data': lambda: {'success': True, 'result': data['beacons']},
        'sur-available': lambda: {'surveyList': [s for s in data['surveys'] if (s['id'], int(q['user'])) not in survey_answers]},
        'sur-answer': lambda: answer_survey(me, q),
    }[name]()


def social(accounts, token):
    if token not in accounts:
        return refused([], 'Conta desconhecida')
    if not accounts[token]:
        return refused(['fb_email'], 'A conta não informa e-mail')
    return signed_in(by_email(accounts[token]))


def login(body):
    missing = [f for f in ('email', 'password') if not body.get(f)]
    if missing:
        return refused(missing, 'Preencha os campos obrigatórios')
    uid = by_email(body['email'])
    if uid is None or users[uid]['password'] != body['password']:
        return refused([], 'E-mail ou senha inválidos')
    return signed_in(uid)


def sign_up(body):
    missing = [f for f in ('name', 'email', 'password') if not body.get(f)]
    if missing or by_email(body['email']) is not None:
        return refused(missing or ['email'], 'Preencha os campos obrigatórios' if missing else 'E-mail já cadastrado')
    uid = max(users) + 1
    users[uid] = {'id': uid, 'name': body['name'], 'email': body['email'], 'password': body['password'],
                  'position': None, 'categories': [], 'points': 0}
    return signed_in(uid)


def edit_profile(me, body):
    picture = bytes(b & 255 for b in body.pop('picture'))
    if picture and not picture.startswith(b'\x89PNG'):
        return refused(['picture'], 'A imagem não é PNG')
    if picture:
        pictures[me] = picture
        body['picture'] = 'http://127.0.0.1:%d/pictures/%d.png' % (PORT, me)
    users[me].update({k: v for k, v in body.items() if k != 'userId'})
    return auth(me)


def rest(method, path, q, body, me):
    routes = [
        ('POST', r'/events/87/login', lambda: login(body)),
        ('POST', r'/events/87/login/facebook', lambda: social(data['facebook'], body['accessToken'])),
        ('POST', r'/events/87/login/linkedin', lambda: social(data['linkedin'], body['accessToken'])),
        ('POST', r'/events/87/password', lambda: {'result': 1, 'message': 'Senha enviada'} if by_email(body['email'])
         else {'result': 0, 'message': 'E-mail não cadastrado'}),
        ('POST', r'/events/87/users', lambda: sign_up(body)),
        ('GET', r'/events/87/positions', lambda: {'positions': data['positions']}),
        ('PUT', r'/events/87/position', lambda: users[me].update(position=find(data['positions'], 'id', body['positionId'])['name'])
         or auth(me)),
        ('PUT', r'/events/87/profile', lambda: edit_profile(me, body)),
        ('GET', r'/events/87/chats/([\w-]+)/messages', lambda c: {'messages': page(messages.get(c, []), q)}
         if me in chats.get(c, ()) else {'messages': []}),
        ('POST', r'/events/87/messages', lambda: messages.setdefault(body['chatId'], []).append(
            {'message': body['message'], 'senderId': str(me)}) or {'result': 1, 'message': ''}
         if me in chats.get(body['chatId'], ()) else {'result': 0, 'message': 'Conversa não encontrada'}),
        ('GET', r'/users/(\d+)/chats', lambda u: [{'chatId': c, 'userId': o, 'name': users[o]['name']}
                                                  for c, pair in chats.items() if int(u) in pair
                                                  for o in pair if o != int(u)]),
        ('GET', r'/events/87/persons', lambda: {'persons': page([person(u, me) for u in users.values() if u['id'] != me and (
            'categories' not in q or set(u['categories']) & {int(c) for c in q['categories'].split(',')})], q)}),
        ('GET', r'/events/87/invitations', lambda: {'persons': page([person(users[a], me) for a, b in invitations if b == me], q)}),
        ('POST', r'/events/87/invitations/deny', lambda: deny(me, body)),
        ('GET', r'/events/87/friends', lambda: {'persons': page([person(users[o], me) for pair in chats.values() if me in pair
                                                                  for o in pair if o != me], q)}),
        ('GET', r'/events/87/persons/(\d+)', lambda i: wrap('person', int(i) in users and person(users[int(i)], me))),
        ('GET', r'/events/87/categories', lambda: {'eventCategories': data['categories'], 'success': True, 'message': 'OK'}),
        ('GET', r'/events/87/categories/(\w+)/talks', lambda c: venues([s for s in data['sessions'] if s['category'] == c])),
        ('GET', r'/events/87/talks', lambda: venues(data['sessions'])),
        ('GET', r'/talks/(\d+)', lambda i: wrap('session', session(find(data['sessions'], 'id', i)))),
        ('GET', r'/events/87/speakers', lambda: {'speakers': page(data['speakers'], q)}),
        ('GET', r'/speakers/(\d+)', lambda i: wrap('speaker', find(data['speakers'], 'id', i))),
        ('GET', r'/events/87/exhibitors', lambda: {'sponsors': page([e for e in data['exhibitors']
                                                                     if q.get('tag') in e['tags'] + [None]], q)}),
        ('GET', r'/events/87/business-categories', lambda: {'businessCategories': data['businessCategories']}),
        ('GET', r'/exhibitors/(\d+)', lambda i: wrap('exhibitor', find(data['exhibitors'] + data['sponsors'], 'id', i))),
        ('GET', r'/events/87/sponsors', lambda: {'sponsors': page(data['sponsors'], q)}),
        ('GET', r'/events/87/coupons/(\d+)', lambda c: coupon(c, q['person'])),
        ('GET', r'/events/87/users/(\d+)/score', lambda u: score(int(u))),
        ('POST', r'/events/87/activities/\d+/users/(\d+)/score', lambda u: score(int(u), body['points'])),
        ('GET', r'/events/87/search', lambda: search(q.get('q', ''))),
        ('GET', r'/events/87/summaries', lambda: {'summaries': page([{k: s[k] for k in ('id', 'title', 'restricted')}
                                                                     for s in data['summaries']], q)}),
        ('GET', r'/summaries/(\d+)', lambda i: wrap('summary', find(data['summaries'], 'id', i))),
    ]
    for m, pattern, answer in routes:
        match = re.fullmatch(pattern, path)
        if m == method and match:
            return answer(*match.groups())
    return None


class Handler(BaseHTTPRequestHandler):

    def answer(self):
        url = urlparse(self.path)
        q = {k: v[0] for k, v in parse_qs(url.query).items()}
        length = int(self.headers.get('Content-Length') or 0)
        body = json.loads(self.rfile.read(length) or 'null') if length else {}
        token = self.headers.get('token')
        me = tokens.get(token)
        picture = re.fullmatch(r'/pictures/(\d+)\.png', url.path)
        if picture and int(picture.group(1)) in pictures:
            return self.send(200, pictures[int(picture.group(1))], 'image/png')
        sent = re.fullmatch(r'/pushes/([\w-]+)', url.path)
        if sent:
            return self.send(200, json.dumps(pushes.get(sent.group(1), [])).encode())
        if token is not None and me is None:
            return self.send(401, b'{"error": "token desconhecido"}')
        try:
            if url.path.startswith('/action/'):
                result = action(url.path[len('/action/'):], q, me)
            else:
                result = rest(self.command, url.path[len('/api'):], q, body, me)
        except (KeyError, ValueError, TypeError) as error:
            return self.send(400, json.dumps({'error': str(error)}).encode())
        if result is None:
            return self.send(404, b'{}')
        self.send(200, json.dumps(result).encode())

    def send(self, status, payload, kind='application/json'):
        self.send_response(status)
        self.send_header('Content-Type', kind)
        self.send_header('Content-Length', str(len(payload)))
        self.end_headers()
        self.wfile.write(payload)

    do_GET = do_POST = do_PUT = answer


PORT = int(sys.argv[1]) if len(sys.argv) > 1 else 8087

if __name__ == '__main__':
    server = ThreadingHTTPServer(('127.0.0.1', PORT), Handler)
    print('backend on 127.0.0.1:%d' % PORT, flush=True)
    server.serve_forever()
